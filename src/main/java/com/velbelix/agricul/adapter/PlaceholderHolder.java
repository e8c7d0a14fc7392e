/*
 * Empty package-private class with no members or behavior.
 */
package com.velbelix.agricul.adapter;

class PlaceholderHolder {
}
