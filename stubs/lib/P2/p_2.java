// stand-in for AXEmojiView internals (JitPack, not served): the emoji/sticker pager (pages y, view pager x, selected page B).
package P2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.PagerAdapter;

import com.aghajari.emojiview.listener.OnFooterItemClicked;
import com.aghajari.emojiview.view.AXEmojiPager;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;

import java.util.ArrayList;

public final class p_2 extends AXEmojiPager {
    public boolean c;
    public ArrayList<n_2> y;
    public int B;
    public boolean C;
    public Object D;
    public boolean w;
    public k_2 x;
    public OnFooterItemClicked footerListener;
    public AXEmojiPopupLayout popupInterface;

    public p_2(Context context) {
        super(context);
    }

    /** As the library's pager, it hands the edit text on to its emoji pages. */
    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
        for (n_2 page : y) {
            if (page.a instanceof B_2) {
                ((B_2) page.a).editText = editText;
            }
        }
    }

    public void setOnFooterItemClicked(OnFooterItemClicked listener) {
        this.footerListener = listener;
    }

    /**
     * Attaches the pager to its popup layout; the pages added so far become the view pager's pages.
     */
    public void setPopupInterface(AXEmojiPopupLayout popupLayout) {
        this.popupInterface = popupLayout;
        if (x.getAdapter() == null) {
            x.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return y.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View page = y.get(position).a;
                    container.addView(page);
                    return page;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            addView(x);
        }
    }
}
