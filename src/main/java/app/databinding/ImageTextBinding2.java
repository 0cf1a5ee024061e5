/*
 * Binds a title, an icon and a subtitle to two TextViews and an ImageView. Each setter stores its
 * value, sets its own dirty bit and calls e and u, and g later reads the bits so that it touches
 * only the views whose inputs changed. Bit 0x8, set by o, makes every view refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 extends ProfileHeaderBinding {
  public long mDirtyFlags = -1L;
  
  public ImageTextBinding2(View paramView) {
    this(paramView, Y.n_2.q(paramView, 4, null, null));
  }
  
  private ImageTextBinding2(View paramView, Object[] bindings) {
    super(null, paramView, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
    this.avatar.setTag(null);
    this.nameText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.detailText.setTag(null);
    z(paramView);
    o();
  }
  
  @Override
  public final boolean B(int paramInt, Object paramObject) {
    // B routes the variable ids 78, 60 and 144 to setTitle, setIcon and setSubtitle, and returns
    // false for any other id.
    if (78 == paramInt) {
      setTitle((String)paramObject);
    } else if (60 == paramInt) {
      setIcon((Drawable)paramObject);
    } else {
      if (144 != paramInt)
        return false; 
      setSubtitle((String)paramObject);
    } 
    return true;
  }
  
  @Override
  public final void setIcon(Drawable paramDrawable) {
    this.icon = paramDrawable;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    } 
    e(60);
    u();
  }
  
  @Override
  public final void setTitle(String paramString) {
    this.title = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    e(78);
    u();
  }
  
  @Override
  public final void setSubtitle(String paramString) {
    this.subtitle = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    } 
    e(144);
    u();
  }
  
  @Override
  public final void g() {
    long l;
    synchronized (this) {
      // Flags are copied and cleared under the same lock the setters use, so a setter running
      // meanwhile marks a fresh pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String titleValue = this.title;
    Drawable iconValue = this.icon;
    String subtitleValue = this.subtitle;
    // Each mask adds bit 0x8 to one setter's bit. After only setIcon the flags are 0x2: 0x2 & 0xA
    // is nonzero, so the avatar updates, while 0x2 & 0x9 and 0x2 & 0xC are zero, so both texts are
    // skipped.
    long titleDirty = 9L & l;
    long subtitleDirty = l & 0xCL;
    if ((0xAL & l) != 0L)
      this.avatar.setImageDrawable(iconValue); 
    if (titleDirty != 0L)
      Vb.J_2.r(this.nameText, titleValue); 
    if (subtitleDirty != 0L)
      Vb.J_2.r(this.detailText, subtitleValue); 
  }
  
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    u();
  }
  
  @Override
  public final boolean s(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
