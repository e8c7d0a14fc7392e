package com.dorrafen.superpayment.res;

/**
 * A drawable by name, with a variant for each density bucket (path = density-free).
 */
class DrawableAttr {
    String name;
    IAttr path;
    IAttr mpath;
    IAttr hpath;
    IAttr xhpath;
    IAttr xxhpath;
    IAttr xxxhpath;
}
