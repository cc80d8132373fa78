/*
 * Callback that hides the WithdrawFragment's error and returns Unit whatever its argument; every
 * kind branch behaves the same.
 */
package app.ui2;

import functions.Function1Callback;
import kotlin.Unit;

public final class ActivateCodeCallback implements Function1Callback
{
  @Override
  public final Object invoke(Object obj)
  {
    switch (this.kind) {
      case 0:
        this.fragment.hideError();
        return Unit.INSTANCE;
      case 1:
        this.fragment.hideError();
        return Unit.INSTANCE;
      default:
        this.fragment.hideError();
        return Unit.INSTANCE;
    }
  }

  public final int kind;
  public final WithdrawFragment fragment;

  public ActivateCodeCallback(WithdrawFragment withdrawFragment, int i) {
    this.kind = i;
    this.fragment = withdrawFragment;
  }
}
