/*
 * Callback that receives the one LanguageModel the user has selected.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.language.LanguageModel;

public interface ILanguagePickerListener {

    void select(LanguageModel model);

}
