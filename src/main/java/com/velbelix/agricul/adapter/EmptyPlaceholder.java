/*
 * Declares an empty package-private class with no members.
 */
package com.velbelix.agricul.adapter;

class EmptyPlaceholder {
}
