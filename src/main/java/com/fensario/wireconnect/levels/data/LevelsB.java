/*
 * Maps a level number to one of four sub-sources in bands of twenty-five and returns the string
 * that source gives for it. All four sub-sources are built when this object is. getLevel forwards
 * the number unchanged, so each sub-source receives numbers from its own band rather than counting
 * from one.
 */
package com.fensario.wireconnect.levels.data;

import com.fensario.wireconnect.levels.data.block.LevelsB1;
import com.fensario.wireconnect.levels.data.block.LevelsB2;
import com.fensario.wireconnect.levels.data.block.LevelsB3;
import com.fensario.wireconnect.levels.data.block.LevelsB4;

public class LevelsB {

    private LevelsB1 first = new LevelsB1();
    private LevelsB2 second = new LevelsB2();
    private LevelsB3 third = new LevelsB3();
    private LevelsB4 fourth = new LevelsB4();

    /**
     * Bands: 25 and below, zero and negatives included, go to first; 26 to 50 go to second; 51 to
     * 75 go to third; 76 to 100 go to fourth. For example, 30 reaches second as 30, not as 5.
     */
    public String getLevel(int i){
        // Any number above 100 falls through every band and gets the inline literal instead of a
        // sub-source lookup. The lower checks such as i >= 26 never fail when reached, because
        // earlier branches have already taken the smaller numbers.
        return (i <= 25) ? first.getLevel(i) : (i >= 26 && i <= 50) ? second.getLevel(i) : (i >= 51 && i <= 75 ? third.getLevel(i) : (i >= 76 && i <= 100 ? fourth.getLevel(i):"e09iamVjdHM6W3tjbGFzczpMZXZlbE9iamVjdCx2YWx1ZTo1fSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjIyMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo2MCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MTUwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAsdmFsdWU6MSxwb3M6e3g6MTUwLHk6NDAwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjE1MCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoxNTAseTo1ODB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MjQwLHk6MjIwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDoyNDAseTo0MDB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MjQwLHk6NDkwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjI0MCx5OjU4MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDozMzAseToyMjB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6MzMwLHk6MzEwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAsdmFsdWU6MSxwb3M6e3g6MzMwLHk6NDAwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjMzMCx5OjQ5MH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDozMzAseTo1ODB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6MjIwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCx2YXI6OTAscG9zOnt4OjQyMCx5OjMxMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHZhbHVlOjEscG9zOnt4OjQyMCx5OjQwMH0sdHlwZToxfSx7Y2xhc3M6TGV2ZWxPYmplY3QsdmFyOjkwLHBvczp7eDo0MjAseTo0OTB9LHR5cGU6MX0se2NsYXNzOkxldmVsT2JqZWN0LHZhcjo5MCxwb3M6e3g6NDIwLHk6NTgwfSx0eXBlOjF9LHtjbGFzczpMZXZlbE9iamVjdCxjb2xvcjp7YToxLGc6MX0scG9pbnRzOlt7eDo2MCx5OjU4MH0se3g6NjAseTo0OTB9LHt4OjYwLHk6NDAwfSx7eDo2MCx5OjMxMH0se3g6NjAseToyMjB9LHt4OjE1MCx5OjIyMH0se3g6MjQwLHk6MjIwfSx7eDozMzAseToyMjB9LHt4OjQyMCx5OjIyMH1dLHR5cGU6Mn1dfQ=="));
    }
}
