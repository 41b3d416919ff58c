package com.pelravio.managers.data;

import com.pelravio.model.Role;
import com.pelravio.model.realm.EmergencyCategory;
import com.pelravio.model.realm.Gender;
import com.pelravio.model.realm.Language;
import com.pelravio.model.realm.ReportStatus;
import com.pelravio.realm.RealmManager;
import com.pelravio.realm.model.GlobalDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.service.ApiServiceV2;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;

import java.util.List;

import rx.Observable;

/**
 * Loads the app's lookup data from the server into Realm. It has no events; a failed load of the
 * app data is error 2 on the error bus.
 */
public class DataManager extends EventBroadcaster<Void, ErrorEvent> {

    private final RealmManager mRealmManager;

    public DataManager(RealmManager realmManager) {
        mRealmManager = realmManager;
    }

    private GlobalDataModel globalData() {
        return mRealmManager.getGlobalData();
    }

    /**
     * Fetches the categories, statuses, roles, languages and genders in the language and stores
     * them. Emits true once all are stored.
     */
    public Observable<Boolean> reloadAppDataWithLanguage(String languageId) {
        ApiServiceV2 api = RestClient.getAPI();
        return Observable.zip(api.getCategories(languageId), api.getReportStatuses(languageId), api.getRoles(languageId),
                api.getLanguages(languageId), api.getGenders(languageId),
                (categories, statuses, roles, languages, genders) -> {
                    globalData().replaceAll(EmergencyCategory.class, categories);
                    globalData().replaceAll(ReportStatus.class, statuses);
                    globalData().replaceAll(Role.class, roles);
                    globalData().replaceAll(Language.class, languages);
                    globalData().replaceAll(Gender.class, genders);
                    return true;
                })
                .doOnError(e -> broadcastError(new ErrorEvent(2, e)));
    }

    /**
     * Fetches the categories of the user's contracts and stores them in place of the others.
     */
    public Observable<List<EmergencyCategory>> retrieveUserCategories(String languageId, String reporterId, String loginToken) {
        return RestClient.getAPI().getCategories(languageId, reporterId, loginToken)
                .doOnNext(categories -> globalData().replaceAll(EmergencyCategory.class, categories));
    }

    public Observable<List<Language>> retrieveLanguageList(String languageId) {
        return RestClient.getAPI().getLanguages(languageId)
                .doOnNext(languages -> globalData().replaceAll(Language.class, languages));
    }
}
