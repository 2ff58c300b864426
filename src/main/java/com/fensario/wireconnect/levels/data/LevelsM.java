/*
 * Maps a level number to a level data string by splitting the numbers into four blocks of
 * twenty-five and handing each block to its own holder object. Each holder's getLevel receives the
 * original level number, not a position within its block. All four holders are created when a
 * LevelsM is constructed, so a lookup is a single method call with no setup.
 */
package com.fensario.wireconnect.levels.data;

import com.fensario.wireconnect.levels.data.mixed.LevelsM1;
import com.fensario.wireconnect.levels.data.mixed.LevelsM2;
import com.fensario.wireconnect.levels.data.mixed.LevelsM3;
import com.fensario.wireconnect.levels.data.mixed.LevelsM4;

public class LevelsM {

  /**
   * Holders for levels up to 25, 26 to 50, 51 to 75 and 76 to 100. Each is built once per LevelsM
   * instance and reused for every lookup.
   */
  private LevelsM1 first = new LevelsM1();
  private LevelsM2 second = new LevelsM2();
  private LevelsM3 third = new LevelsM3();
  private LevelsM4 fourth = new LevelsM4();
  
  public String getLevel(int level) {
   
    // The first test has no lower bound, so zero and negative numbers also go to the first holder.
    // Only numbers above 100 reach the fixed string at the end, and that same string is returned
    // for every such number. For example, 60 fails the first two tests and is passed to the third
    // holder as 60.
    return level <= 25                  ? first.getLevel(level)
         : level >= 26 && level <= 50   ? second.getLevel(level)
         : level >= 51 && level <= 75   ? third.getLevel(level)
         : level >= 76 && level <= 100  ? fourth.getLevel(level)
         : "e09iamVjdHM6W3tjbGFzczpMZXZlbE9iamVjdCx2YWx1ZTo1fSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjIyMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MTUwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjE1MCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseTo0OTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MTUwLHk6NTgwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjIyMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoyNDAseTozMTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MjQwLHk6NDAwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoyNDAseTo1ODB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MzMwLHk6MjIwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjMzMCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDozMzAseTo0MDB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MzMwLHk6NDkwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjMzMCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo0MjAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjQyMCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo0MjAseTo0OTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6NTgwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCxjb2xvcjp7YToxLGc6MX0scG9pbnRzOlt7eDoxNTAseTo1ODB9LHt4OjI0MCx5OjU4MH0se3g6MzMwLHk6NTgwfV0sdHlwZToyfV19"; 

  } 

}
