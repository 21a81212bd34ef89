/*
 * Passes the outcome of a future to a consumer: a successful result is cast to SQLiteDatabase and
 * handed on, and failures on either side are only logged.
 */
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

/** Callback for the future that supplies the offline buffered ping database. */
public final class l11 implements pw1 {
  public final lj1 p;

  public l11(lj1 consumer) {
    this.p = consumer;
  }

  @Override
  public final void e(Object result) {
    SQLiteDatabase database = (SQLiteDatabase) result;
    // Exceptions from the consumer are logged here rather than passed back to the caller.
    try {
      p.d_4(database);
    } catch (Exception e) {
      k30.d(
          "Error executing function on offline buffered ping database: " + e.getMessage());
    }
  }

  @Override
  public final void m(Throwable error) {
    k30.d("Failed to get offline buffered ping database: " + error.getMessage());
  }
}
