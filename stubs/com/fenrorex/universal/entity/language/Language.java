/* Stand-in for the maker's universal library (com.fenrorex.universal), not served by any
   registry: one configured language and its flag, a drawable id Picasso can load. */
package com.fenrorex.universal.entity.language;

public class Language {

    public final int id;
    public final String name;
    public final String subname;
    public final int flag;

    public Language(int id, String name, String subname, int flag) {
        this.id = id;
        this.name = name;
        this.subname = subname;
        this.flag = flag;
    }
}
