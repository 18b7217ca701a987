/*
 * Stand-in for the com.waps ad/offers SDK, which can't be had here. It keeps the points balance
 * in memory, starting at 0 (unpaid); only a test's own call to setBalanceForTests changes it
 * otherwise. Update, feedback and the offers wall do nothing.
 */
package com.waps;

import android.content.Context;

public final class ai {
	private static final ai INSTANCE = new ai();
	private int balance;

	private ai() {
	}

	public static ai a(Context context) {
		return INSTANCE;
	}

	/** Registers the callback: reports the balance to it. */
	public static void a(aj listener) {
		listener.a(INSTANCE.balance);
	}

	/** Takes the amount off when the balance covers it, then reports the balance. */
	public void a(int amount, aj listener) {
		if (balance >= amount) {
			balance -= amount;
		}
		listener.a(balance);
	}

	/** Reports the balance. */
	public void b(aj listener) {
		listener.a(balance);
	}

	/** Update check: nothing here. */
	public void b() {
	}

	/** Feedback: nothing here. */
	public void c() {
	}

	/** Offers wall: nothing here. */
	public void c(Context context) {
	}

	/** Frees the SDK: nothing here. */
	public void finalize() {
	}

	/** For tests only: sets the balance. Nothing in the app calls it. */
	public static void setBalanceForTests(int points) {
		INSTANCE.balance = points;
	}
}
