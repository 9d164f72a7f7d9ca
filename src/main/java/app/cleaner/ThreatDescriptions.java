/*
 * Maps threat names to string resource ids in the static threatIds table and resolves names to
 * lists of those ids. resolveIds takes a comma-separated list and keeps one id per distinct
 * localized text, while resolveIdsByName looks up a single name. Each falls back to a default
 * entry, so its result list always has at least one element.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreatDescriptions {


    /**
     * Filled once in the static initializer and read by both resolvers. It is public and mutable,
     * so entries added elsewhere change what both resolvers return.
     */
    public static IdMap<String, Integer> threatIds = new IdMap<String, Integer>();

    static {

        // These registrations run at class load, before any resolver call, and both resolvers read
        // only this map.
        threatIds.put("", ResourceIds3.id_63);
        threatIds.put("", ResourceIds3.id_92);
        threatIds.put("", ResourceIds3.id_64);
        threatIds.put("", ResourceIds3.id_36);
        threatIds.put("", ResourceIds3.id_49);
        threatIds.put("", ResourceIds3.id_33);
        threatIds.put("", ResourceIds3.id_22);
        threatIds.put("", ResourceIds3.id_18);
        threatIds.put("", ResourceIds3.id_50);
        threatIds.put("", ResourceIds3.id_16);
        threatIds.put("", ResourceIds3.id_40);
        threatIds.put("", ResourceIds3.id_90);
        threatIds.put("", ResourceIds3.id_2);
        threatIds.put("", ResourceIds3.id_13);
        threatIds.put("", ResourceIds3.id_54);
        threatIds.put("", ResourceIds3.id_79);
        threatIds.put("", ResourceIds3.id_8);
        threatIds.put("", ResourceIds3.id_66);
        threatIds.put("", ResourceIds3.id_48);
        threatIds.put("", ResourceIds3.id_9);
        threatIds.put("", ResourceIds3.id_1);
        threatIds.put("", ResourceIds3.id_31);
        threatIds.put("", ResourceIds3.id_80);
        threatIds.put("", ResourceIds3.id_6);
        threatIds.put("", ResourceIds3.id_62);
        threatIds.put("", ResourceIds3.id_87);
        threatIds.put("", ResourceIds3.id_75);
        threatIds.put("", ResourceIds3.id_76);
        threatIds.put("", ResourceIds3.id_84);
        threatIds.put("", ResourceIds3.id_60);
        threatIds.put("", ResourceIds3.id_61);
        threatIds.put("", ResourceIds3.id_38);
        threatIds.put("", ResourceIds3.id_28);
        threatIds.put("", ResourceIds3.id_89);
        threatIds.put("", ResourceIds3.id_94);
        threatIds.put("", ResourceIds3.id_53);
        threatIds.put("", ResourceIds3.id_82);
        threatIds.put("", ResourceIds3.id_30);
        threatIds.put("", ResourceIds3.id_35);
        threatIds.put("", ResourceIds3.id_52);
        threatIds.put("", ResourceIds3.id_24);
        threatIds.put("", ResourceIds3.id_77);
        threatIds.put("", ResourceIds3.id_91);
        threatIds.put("", ResourceIds3.id_81);
        threatIds.put("", ResourceIds3.id_88);
        threatIds.put("", ResourceIds3.id_27);
        threatIds.put("", ResourceIds3.id_71);
        threatIds.put("", ResourceIds3.id_5);
        threatIds.put("", ResourceIds3.id_4);
        threatIds.put("", ResourceIds3.id_44);
        threatIds.put("", ResourceIds3.id_32);
        threatIds.put("", ResourceIds3.id_41);
        threatIds.put("", ResourceIds3.id_51);
        threatIds.put("", ResourceIds3.id_78);
        threatIds.put("", ResourceIds3.id_83);
        threatIds.put("", ResourceIds3.id_68);
        threatIds.put("", ResourceIds3.id_65);
        threatIds.put("", ResourceIds3.id_34);
        threatIds.put("", ResourceIds3.id_23);
        threatIds.put("", ResourceIds3.id_58);
        threatIds.put("", ResourceIds3.id_46);
        threatIds.put("", ResourceIds3.id_19);
        threatIds.put("", ResourceIds3.id_26);
        threatIds.put("", ResourceIds3.id_55);
        threatIds.put("", ResourceIds3.id_7);
        threatIds.put("", ResourceIds3.id_56);
        threatIds.put("", ResourceIds3.id_11);
        threatIds.put("", ResourceIds3.id_3);
        threatIds.put("", ResourceIds3.id_70);
        threatIds.put("", ResourceIds3.id_85);
        threatIds.put("", ResourceIds3.id_69);
        threatIds.put("", ResourceIds3.id_20);
        threatIds.put("", ResourceIds3.id_39);
        threatIds.put("", ResourceIds3.id_45);
        threatIds.put("", ResourceIds3.id_74);
        threatIds.put("", ResourceIds3.id_37);
        threatIds.put("", ResourceIds3.id_93);
        threatIds.put("", ResourceIds3.id_29);
        threatIds.put("", ResourceIds3.id_86);
        threatIds.put("", ResourceIds3.id_21);
        threatIds.put("", ResourceIds3.id_25);
        threatIds.put("", ResourceIds3.id_12);
        threatIds.put("", ResourceIds3.id_17);
        threatIds.put("", ResourceIds3.id_67);
        threatIds.put("", ResourceIds3.id_10);
        threatIds.put("", ResourceIds3.id_57);
        threatIds.put("", ResourceIds3.id_47);
        threatIds.put("", ResourceIds3.id_15);
        threatIds.put("", ResourceIds3.id_42);
        threatIds.put("", ResourceIds3.id_43);
        threatIds.put("", ResourceIds3.id_14);
        threatIds.put("", ResourceIds3.id_72);
        threatIds.put("", ResourceIds3.id_73);
        threatIds.put("", ResourceIds3.id_95);

        // The entry resolveIdsByName falls back to when a name is not in the map.
        threatIds.put("suggest_1", ResourceIds3.suggest_common);


    }


    public static List<Integer> resolveIds(Context context, String desc) {
        List<Integer> resolved = new ArrayList<>();
        List<String> nameArr = new ArrayList<>();
        // Input without a comma skips resolution entirely, so even a single known name ends in the
        // default entry, while "x,y" is split into both names.
        if (desc != null && desc.contains(",")) {
            String[] descs = desc.split(",");
            for (String name : descs) {
                // Empty pieces from doubled or leading commas, and names missing from the map, are
                // skipped.
                if (!TextUtils.isEmpty(name) && threatIds.containsKey(name)) {
                    int resId = threatIds.get(name);
                    // De-duplication compares the localized strings, not the ids, so two names
                    // whose resources render the same text keep only the first id. getString runs
                    // twice for each kept name.
                    if (!nameArr.contains(context.getString(resId))) {
                        resolved.add(resId);
                        nameArr.add(context.getString(resId));
                    }
                }
            }
        }
        // Reached for null, comma-free or fully unknown input. The default is the map's entry for
        // the blank name, so the list always has one element.
        if (resolved.isEmpty()) {
            resolved.add(threatIds.get(""));
        }
        return resolved;
    } public static List<Integer> resolveIdsByName(String name) {
        List<Integer> resolverids = new ArrayList<>();
        // An exact-key lookup with no splitting or text comparison, unlike resolveIds. For
        // example, an unknown name gives [suggest_common].
        if (threatIds.containsKey(name)) {
            int resId = threatIds.get(name);
            resolverids.add(resId);
        }
        if (resolverids.isEmpty()) {
            resolverids.add(threatIds.get("suggest_1"));
        }
        return resolverids;
    }
}
