package com.dorrafen.superpayment.res;

/**
 * One way of drawing a drawable: an image, a shape or a state list.
 */
interface IAttr {
}
