/*
 * Declares the one no-argument refresh() callback that implementers provide.
 */
package com.welbetec.jen.wordwar.listener;

public interface Callback {

    abstract void refresh();

}
