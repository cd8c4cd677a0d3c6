package com.ie.bean;

/**
 * Holds one integer counter, exposed through a getter and setter.
 */
public class CategoryCount {

    int counter;

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
