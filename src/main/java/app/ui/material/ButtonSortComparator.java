/*
 * Comparator with two modes picked by `variant`. Mode 0 orders `MaterialButton`s in the owning
 * toggle group by the `H_3` flag, then by pressed state, then by child index. Every other mode
 * orders `StringEntry` items by the bytes stored from their offsets in the owning `StringPool`.
 */
package app.ui.material;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import strings.StringEntry;
import strings.StringPool;

public final class ButtonSortComparator implements Comparator {
    public final int variant;
    public final Object owner;

    public ButtonSortComparator(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                MaterialButton materialButton = (MaterialButton) obj;
                boolean z = materialButton.H_3;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // `Boolean` orders false before true, so a button with `H_3` false sorts ahead of
                // one with it true.
                int compareTo = Boolean.valueOf(z).compareTo(Boolean.valueOf(materialButton2.H_3));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.owner;
                        // The last tie-break is the child position, so two distinct children of
                        // the group never compare equal.
                        compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton))
                                .compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
            default:
                // Compares two zero-terminated byte strings stored in the pool.
                StringEntry stringEntry = (StringEntry) obj;
                StringEntry stringEntry2 = (StringEntry) obj2;
                int i = stringEntry.offset;
                int i2 = stringEntry2.offset;
                while (true) {
                    byte[] bArr = ((StringPool) this.owner).pool.data;
                    byte b = bArr[i];
                    byte b2 = bArr[i2];
                    // The loop stops at the first string's terminator or at the first differing
                    // byte, and returns their signed difference. "ab" against "ac" gives 'b'−'c' =
                    // −1. A prefix sorts first, since 0 minus a later byte is negative. Bytes of
                    // 0x80 and above are negative in Java, so they sort before ASCII bytes.
                    if (b != 0) {
                        i++;
                        i2++;
                        if (b == b2) {
                            continue;
                        }
                    }
                    return b - b2;
                }
        }
    }
}
