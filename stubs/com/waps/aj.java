/*
 * Stand-in for the com.waps ad/offers SDK, which can't be had here.
 * aj is the points callback: the SDK reports the player's balance through a(int).
 */
package com.waps;

public interface aj {
	void a(int points);
}
