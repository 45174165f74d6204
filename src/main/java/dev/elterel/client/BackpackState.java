/*
 * Reads and writes a color string under elterel$-prefixed method names.
 */
package dev.elterel.client;

public interface BackpackState {
    String elterel$color();

    void elterel$color(String color);
}
