/*
 * Picks one of six level sources by a difficulty code and stores the string it returns for the
 * given level number in the public field level.
 */
package com.fensario.wireconnect.levels.data;

public class Levels {

    private LevelsBG bg;
    private LevelsE easy;
    private LevelsB block;
    private LevelsF fill;
    private LevelsC cross;
    private LevelsM mixed;

    /**
     * Stays null when diff is outside 0 to 5, because no branch then assigns it.
     */
    public String level;

    /**
     * Only the source matching diff is built; the other five fields stay null.
     */
    public Levels(int diff, int levelNumber){

        if(diff == 0){
            bg = new LevelsBG();

            level = bg.getLevel(levelNumber);
        }

        if(diff == 1){
            easy = new LevelsE();

            level = easy.getLevel(levelNumber);
        }

        if(diff == 2){
            block = new LevelsB();

            level = block.getLevel(levelNumber);
        }

        if(diff == 3){
            fill = new LevelsF();

            level = fill.getLevel(levelNumber);
        }

        if(diff == 4){
            cross = new LevelsC();

            level = cross.getLevel(levelNumber);
        }

        if(diff == 5){
            mixed = new LevelsM();

            level = mixed.getLevel(levelNumber);
        }
    }

}
