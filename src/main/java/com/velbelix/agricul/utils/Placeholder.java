/*
 * Declares an empty package-private class, visible only within this package.
 */
package com.velbelix.agricul.utils;

class Placeholder {

}
