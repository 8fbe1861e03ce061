/*
 * Rx mapping function that captures three ints when of is called and, for each emitted String,
 * calls ApiClient.queryRange with those ints in the order given and the string last. Each call of
 * of builds a fresh instance, so different triples never share state.
 */
package com.lemon.handzb.api;

final class TripleIntBridge implements rx.functions.Func1 {
  private final int firstArg;
  private final int secondArg;
  private final int thirdArg;

  private TripleIntBridge(int firstArg, int secondArg, int thirdArg) {
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public static rx.functions.Func1 of(int firstArg, int secondArg, int thirdArg) {
    return new TripleIntBridge(firstArg, secondArg, thirdArg);
  }

  @Override
  public Object call(Object value) {
    return ApiClient.queryRange(this.firstArg, this.secondArg, this.thirdArg, (String)value);
  }
}
