/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package com.velbelix.agricul.view;

class EmptyPlaceholder {
}
