/*
 * Builds an EglState from a BoundedPool sized by width, the given callback and one static
 * ErrorHandler shared by every call, passing the fixed arguments 21 and false.
 */
package app.core;

public abstract class RequestFactory {

  public static final app.common.ErrorHandler pool = new app.common.ErrorHandler(25);

  public static app.render.EglState create(
      final int width, final ValueSupplier callback) {
    return new app.render.EglState(
      new app.pool.BoundedPool(width), callback, pool, 21, false);
  }
}
