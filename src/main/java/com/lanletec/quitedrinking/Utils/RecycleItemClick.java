/*
 * Callback through which a list reports update, delete or purchase actions by item position.
 */
package com.lanletec.quitedrinking.Utils;

public interface RecycleItemClick {
    void updateItem(int position);

    void deleteItem(int position);
    void purchaseItem(int position);
}
