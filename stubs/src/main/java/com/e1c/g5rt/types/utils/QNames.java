// Stand-in of the platform: the English and Russian names of one type; English is the default.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.LangAlias;

public final class QNames {

    private final QName en;
    private final QName ru;

    private QNames(QName en, QName ru) {
        this.en = en;
        this.ru = ru;
    }

    public static QNames create(Namespace namespace, String en, String ru) {
        return new QNames(new QName(namespace, en), new QName(namespace, ru));
    }

    public QName inDefault() {
        return en;
    }

    public QName en() {
        return en;
    }

    public QName ru() {
        return ru;
    }

    public String getName(LangAlias lang) {
        return (lang == LangAlias.Russian ? ru : en).getName();
    }

    public String getFullNameInDefault() {
        return inDefault().getFullName();
    }

    @Override
    public String toString() {
        return getFullNameInDefault();
    }
}
