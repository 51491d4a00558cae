package com.ralverel.app.widget;

import java.util.Iterator;

public class TickIterator implements Iterator {
    public final RulerView.TickConfig config;
    public int index;
    public final int limit;
    public final RulerView.TickConfig.Tick tick;

    public final float getBaseValue() {
        int i = this.config.type;
        if (i == 0) {
            return this.index * 0.25f;
        }
        if (i == 1) {
            return this.index * 0.1f;
        }
        return this.index * 0.0f;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return ((int) (getBaseValue() * this.config.getScale())) <= this.limit;
    }

    @Override // java.util.Iterator
    public Object next() {
        float f;
        float f2;
        this.tick.value = getBaseValue();
        this.tick.position = (int) (getBaseValue() * this.config.getScale());
        int i = this.config.type;
        if (i == 0) {
            int i2 = this.index;
            if (i2 % 4 == 0) {
                f2 = 1.0f;
            } else if (i2 % 2 == 0) {
                f2 = 0.75f;
            } else {
                f2 = 0.5f;
            }
            this.tick.length = f2;
        } else if (i != 1) {
            this.tick.length = 0.0f;
        } else {
            int i3 = this.index;
            if (i3 % 10 == 0) {
                f = 1.0f;
            } else if (i3 % 5 == 0) {
                f = 0.75f;
            } else {
                f = 0.5f;
            }
            this.tick.length = f;
        }
        this.index++;
        return this.tick;
    }

    @Override // java.util.Iterator
    public void remove() {
    }

    public TickIterator(RulerView.TickConfig tickConfig, int limit) {
        this.config = tickConfig;
        this.limit = limit;
        this.index = 0;
        this.tick = tickConfig.new Tick();
    }
}
