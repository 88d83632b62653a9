/*
 * Value type describing a button card by three resource ids, plus a mutable items list. equals and
 * hashCode ignore the list, so configs with the same ids compare equal whatever their items, and
 * changing items never changes the hash.
 */
package app.model;

import app.util.HashUtils;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public final class ButtonConfig {
  public final int titleResId;

  public final int btnTextResId;

  public final int iconResId;

  /**
   * Starts empty in the constructor and can be replaced later, since the field is not final.
   */
  public List items;

  public ButtonConfig(int titleResId, int btnTextResId, int iconResId) {
    this.titleResId = titleResId;
    this.btnTextResId = btnTextResId;
    this.iconResId = iconResId;
    this.items = new ArrayList<>();
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (this == other)
      return result;
    if (!(other instanceof ButtonConfig))
      return false;
    if (this.titleResId != ((ButtonConfig)other).titleResId)
      return false;
    if (this.btnTextResId != ((ButtonConfig)other).btnTextResId)
      return false;
    if (this.iconResId != ((ButtonConfig)other).iconResId)
      return false;
    return result;
  }

  @Override
  public final int hashCode() {
    int titleHash = Integer.hashCode(this.titleResId);
    int hash = HashUtils.combine(0, titleHash * 31, 31);
    int combined = HashUtils.combine(this.btnTextResId, hash, 31);
    return Integer.hashCode(this.iconResId) + combined;
  }

  @Override
  public final String toString() {
    // The printed class name and the subResId entry, always 0, come from literals here rather than
    // from any field.
    StringBuilder builder = new StringBuilder("Bewariocr(titleResId=");
    builder.append(this.titleResId);
    builder.append(", subResId=");
    builder.append(0);
    builder.append(", btnTextResId=");
    builder.append(this.btnTextResId);
    builder.append(", iconResId=");
    return StringBuilders.appendLast(builder, this.iconResId, ")");
  }
}
