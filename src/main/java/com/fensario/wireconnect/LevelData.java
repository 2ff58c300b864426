/*
 * Holds one level's saved move count and rank, both starting at zero.
 */
package com.fensario.wireconnect;

public class LevelData {
    public int moves;
    public int rank;
    public int level;

    public LevelData(int level) {
        moves = 0;
        rank = 0;
        this.level = level;
    }
}
