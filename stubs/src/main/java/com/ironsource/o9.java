// Stand-in for the ironSource ads SDK: a task run through F().
package com.ironsource;

public interface o9 {
    void F();
}
