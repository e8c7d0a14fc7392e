/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velbelix.agricul.activity;

class UnusedStub {
}
