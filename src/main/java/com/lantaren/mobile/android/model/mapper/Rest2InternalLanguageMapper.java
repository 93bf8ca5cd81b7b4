/*
 * Maps language entries from the REST layer to internal LanguageModel objects, one at a time or as
 * a list, copying id, lang and name unchanged.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.model.rest.language.RestLanguageModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalLanguageMapper {

    public static LanguageModel mapToLanguageModel(RestLanguageModel languageModel){
        LanguageModel language = new LanguageModel();
        language.setId(languageModel.getId());
        language.setLang(languageModel.getLang());
        language.setName(languageModel.getName());
        return language;
    }

    public static List<LanguageModel> mapToLanguageModels(List<RestLanguageModel> languageModels){
        List<LanguageModel> languages = new ArrayList<>();
        // A null list yields an empty list; a two-entry list yields two models in the same order.
        if (languageModels != null){
            for (RestLanguageModel languageModel : languageModels)
                languages.add(mapToLanguageModel(languageModel));
        }
        return languages;
    }

}
