/*
 * Builds the process list by running top once and parsing its output. Lines before the header
 * containing "PID" are skipped. Each matching line after it yields a package name and a resident
 * size in KB, kept once per package unless excluded. If running or reading top fails, parsing
 * stops with whatever was collected, and the extra entries from AppContext2 are still merged last.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopProcessScanner implements ProcessInfoSource {
    public String topLinePattern;

    public TopProcessScanner() {
        // Group 1 is the last number followed by K, group 2 is the final dotted name, and any
        // ":suffix" is dropped, so a line ending "120000K fg u0_a45 com.example.app:remote" gives
        // 120000 and com.example.app.
        this.topLinePattern = "^.*\\s(\\d+)K.*?\\s+([\\w\\.]+)(:.*?){0,1}$";//pattern of a top output line
    }

    @Override
    public List<ProcessInfo> getProcessInfos(Context context) {
        String ownPkgName = context.getPackageName();
        Pattern p = Pattern.compile(topLinePattern);
        Map<String, ProcessInfo> pkgMap = new HashMap<>();
        try {
            // The options ask top for one iteration sorted by rss.
            Process process = Runtime.getRuntime().exec("top -n 1 -m 20 -s rss");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            boolean patternMatched = false;
            while (line != null) {
                // The header marks where the process rows begin.
                if (!patternMatched && line.contains("PID")) {
                    patternMatched = true;
                    continue;
                }
                if (patternMatched) {
                    Matcher matcher = p.matcher(line);
                    if (matcher.find()) {
                        ProcessInfo info = parseProcessInfo(context, matcher);
                        if (info != null && !info.getPackageName().isEmpty()) {
                            // The first row per package wins, so several processes of one app,
                            // such as a ":remote" one, are not summed.
                            if (!pkgMap.containsKey(info.getPackageName())) {// 去重复
                                if (!AppContext2.isExcluded(context, info)) {
                                    info.setSystemApp(false);
                                    info.setOwnerApp(info.getPackageName().equals(ownPkgName));
                                    pkgMap.put(info.getPackageName(), info);
                                }
                            }
                        }
                    }
                }
                process.waitFor();
                line = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ProcessInfo> extraMap = AppContext2.getExtraProcessInfos(context);
        // Extra entries skip the exclusion check and replace rows with the same package name.
        pkgMap.putAll(extraMap);
        List<ProcessInfo> lst = new ArrayList<>(pkgMap.values());
        return lst;
    }

    public final ProcessInfo parseProcessInfo(Context context, Matcher matcher) {
        try {
            String packageName = matcher.group(2);
            if (TextUtils.isEmpty(packageName)) packageName = "";
            if (packageName.isEmpty()) {
                return null;
            }
            String memSizeStr = matcher.group(1);
            long memSize = TextUtils.isEmpty(memSizeStr) ? 0 : Long.parseLong(memSizeStr);

            String appName = AppContext2.getAppName(context, packageName);
            ProcessInfo p = new ProcessInfo(packageName, memSize, appName);
            return p;
        } catch(Exception ex) {
            return null;
        }
    }
}
