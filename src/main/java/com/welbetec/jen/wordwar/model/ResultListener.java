/*
 * Receives each recorded win: whether it was single-player and the new total.
 */
package com.welbetec.jen.wordwar.model;

public interface ResultListener
{
    void onResult(boolean single, int count);
}
