/*
 * Contract for tracking which swipe rows are open, both by position and by SwipeLayout instance,
 * under a mode defined in SwipeItemMangerImpl; it can close every open layout except a given one.
 */
package com.melrotra.erp.view.swipelayout;

import java.util.List;

public interface SwipeItemMangerInterface {
  public void openItem(int position);

  public void closeItem(int position);

  public void closeAllExcept(SwipeLayout layout);

  public List<Integer> getOpenItems();

  public List<SwipeLayout> getOpenLayouts();

  public void removeShownLayouts(SwipeLayout layout);

  public boolean isOpen(int position);

  public SwipeItemMangerImpl.Mode getMode();

  public void setMode(SwipeItemMangerImpl.Mode mode);
}
