package com.dorrafen.superpayment.res;

/**
 * An image read from the app's assets.
 */
class ImageAttr implements IAttr {
    String path;
}
