/*
 * Walks a TickIterator over a 100-pixel span of a centimetre scale, records each tick as
 * "position:length", and checks the tick count and four ticks: the two ends, the first step and
 * the middle.
 */
package com.ralverel.app.widget;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RulerViewTest {

    @Test
    public void aCentimetreScaleHasALongTickEachCentimetreAndAMiddleOneEachHalf() {
        RulerView.TickConfig cm = new RulerView.TickConfig(1, 254f); // 100 px per cm
        List<String> ticks = new ArrayList<>();
        TickIterator iterator = new TickIterator(cm, 100);
        while (iterator.hasNext()) {
            RulerView.TickConfig.Tick tick = (RulerView.TickConfig.Tick) iterator.next();
            // Because the values are joined as text, a length has to print exactly, such as 0.75,
            // for the comparisons below to match.
            ticks.add(tick.position + ":" + tick.length);
        }
        assertEquals(11, ticks.size());
        assertEquals("0:1.0", ticks.get(0));
        assertEquals("10:0.5", ticks.get(1));
        assertEquals("50:0.75", ticks.get(5));
        assertEquals("100:1.0", ticks.get(10));
    }
}
