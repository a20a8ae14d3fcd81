/*
 * Immutable rectangle of four float edges set by the constructor; nothing checks that left lies
 * before right or top before bottom.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 一个矩形区域
 */
public class Location implements Serializable {

    private float left;
    private float top;
    private float right;
    private float bottom;

    public Location(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
