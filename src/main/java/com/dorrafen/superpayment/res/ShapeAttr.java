package com.dorrafen.superpayment.res;

/**
 * A shape drawable's attributes, in pixels and ARGB colours; 0 = not set, gradient_angle -1 = no
 * gradient.
 */
class ShapeAttr implements IAttr {
    int corners_radius;
    int corners_topLeftRadius;
    int corners_topRightRadius;
    int corners_bottomLeftRadius;
    int corners_bottomRightRadius;
    int solid_color;
    int stroke_width;
    int stroke_color;
    int gradient_angle = -1;
    int gradient_startColor;
    int gradient_centerColor;
    int gradient_endColor;
}
