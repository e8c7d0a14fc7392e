/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.velbelix.agricul.bean.normal.uc;

public class uc_VideoResultBean {
}
