/*
 * Returns the level string for a number by handing it to one of four sub-sources, one per block of
 * twenty-five numbers. The four sub-sources are built with this object and kept for its lifetime.
 * Each receives the caller's number as is, not an offset within its block.
 */
package com.fensario.wireconnect.levels.data;

import com.fensario.wireconnect.levels.data.easy.LevelsE1;
import com.fensario.wireconnect.levels.data.easy.LevelsE2;
import com.fensario.wireconnect.levels.data.easy.LevelsE3;
import com.fensario.wireconnect.levels.data.easy.LevelsE4;

public class LevelsE {

    /**
     * Built at construction, so each getLevel call only selects and delegates.
     */
    private LevelsE1 first = new LevelsE1();
    private LevelsE2 second = new LevelsE2();
    private LevelsE3 third = new LevelsE3();
    private LevelsE4 fourth = new LevelsE4();

     /**
      * 25 and below, including zero and negatives, go to first; 26 to 50 go to second; 51 to 75 go
      * to third; 76 to 100 go to fourth. For example, 80 goes to fourth unchanged as 80.
      */
     public String getLevel(int i){
        // Numbers above 100 match no band and receive the inline literal instead. The range checks
        // are evaluated in order, so each lower bound is already guaranteed by the branch before
        // it.
        return (i <= 25) ? first.getLevel(i) : (i >= 26 && i <= 50) ? second.getLevel(i) : (i >= 51 && i <= 75 ? third.getLevel(i) : (i >= 76 && i <= 100 ? fourth.getLevel(i):"e09iamVjdHM6W3tjbGFzczpMZXZlbE9iamVjdCx2YWx1ZTo1fSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjIyMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MTUwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjE1MCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseTo0OTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MTUwLHk6NTgwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjIyMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoyNDAseTozMTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MjQwLHk6NDAwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoyNDAseTo1ODB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MzMwLHk6MjIwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjMzMCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDozMzAseTo0MDB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MzMwLHk6NDkwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjMzMCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo0MjAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjQyMCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo0MjAseTo0OTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6NTgwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCxjb2xvcjp7YToxLGc6MX0scG9pbnRzOlt7eDoxNTAseTo1ODB9LHt4OjI0MCx5OjU4MH0se3g6MzMwLHk6NTgwfV0sdHlwZToyfV19"));
    }
}
