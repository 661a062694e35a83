/*
 * Abstract page base that builds its AbstractPageImpl with no Fragment attached.
 */
package com.mellenia.mirbox.common.binding;

import androidx.fragment.app.Fragment;

public abstract class NotCanceledLoadingPage extends AbstractPageImpl {

    protected NotCanceledLoadingPage() {
        super((Fragment) null);
    }

}
