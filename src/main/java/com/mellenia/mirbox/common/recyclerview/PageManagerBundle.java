/*
 * Specializes the page manager to Bundle page contexts, with the callback and listener interfaces
 * fixed to that type.
 */
package com.mellenia.mirbox.common.recyclerview;

import android.os.Bundle;

public class PageManagerBundle<ItemType> extends PageManagerBase<ItemType, Bundle>{

    public interface PageLoadCallback<ItemType> extends PageManagerBase.PageLoadCallback<ItemType, Bundle> {

    }

    public interface PageLoadListener<ItemType> extends PageManagerBase.PageLoadListener<ItemType, Bundle> {

    }
}
