/*
 * Turns lists of description ids into comma-joined text and back into integer lists. toText is the
 * single per-id step and only stringifies its input. formatDescriptions and joinDescriptions
 * de-duplicate its outputs in first-seen order and usually join them with a trailing comma, while
 * parseIds goes the other way, from a bracketed string to ids.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DescriptionFormatter {

	public static String toText(Context cxt, String name) {

		return "" + name;

	}

	/**
	 * 将扫描中传过来的参数转换为descs:arr
	 * 
	 * @return 返回描述
	 */
	public static String formatDescriptions(Context context, String descIds) {
		try {
			ArrayList<String> resolvedText = new ArrayList<String>();
			StringBuffer description = new StringBuffer();

			// Drops the first and last characters, so "[3,5,3]" becomes "3,5,3" and the result is
			// "3,5,". A comma-free "[7]" returns "7" with no trailing comma. Null or a
			// one-character input throws here and lands in the catch, which returns the empty
			// description.
			descIds = descIds.substring(1, descIds.length() - 1);
			if (descIds.contains(",")) {
				String[] ids = descIds.split(",");
				if (ids.length > 0) {
					for (String descId : ids) {
						String tempt = toText(context, descId);
						if (!resolvedText.contains(tempt))
							resolvedText.add(tempt);

					}
					// 排除重复的描述
					for (String text : resolvedText) {
						description.append(text);
						description.append(",");
					}
				} else {
					// Reached when the text is only commas, as in "[,]", because split drops
					// trailing empty strings and returns an empty array.
					description.append(emptyDescription(context));
				}
			} else if (!TextUtils.isEmpty(descIds)) {
				return toText(context, descIds);
			} else {
				description.append(emptyDescription(context));
			}
			return description.toString();
		} catch (Exception e) {
			Logger2
					.errorWithThrowable(e.getCause(),
							"findDescriptionByIds inovke fail.");
		}
		return emptyDescription(context);
	}

	public static String emptyDescription(Context context) {
		return "";
	}


	public static String joinDescriptions(Context context,
                                          List<Integer> categoryIds) {
		ArrayList<String> descriptionNames = new ArrayList<String>();
		StringBuffer description = new StringBuffer();

		// Any non-null list enters here. An empty one leaves descriptionNames empty and falls to
		// the "95" entry, while [4,4,9] gives "4,9,".
		if (categoryIds != null && categoryIds.size() >= 0) {
			for (Integer id : categoryIds) {
				String tempt = toText(context, String.valueOf(id));
				if (!descriptionNames.contains(tempt)) {
					descriptionNames.add(tempt);
				}
			}
			if (descriptionNames.size() > 0) {
				for (String name : descriptionNames) {
					description.append(name);
					description.append(",");
				}
			} else {
				description.append(toText(context, "95"));
			}
		} else {
			description.append(toText(context, "95"));
		}
		return description.toString();
	}

	/**
	 * 将descs:arr 转换成 ArrayList
	 */
	public static List<Integer> parseIds(String descs) {
		ArrayList<Integer> ids = new ArrayList<Integer>();

		if (!TextUtils.isEmpty(descs)) {
			// Cuts one leading and two trailing characters, so "[3,5,]" becomes "3,5" and parses
			// to [3,5]. Comma-free text always yields the single id 95, and inputs of one or two
			// characters make substring throw uncaught.
			descs = descs.substring(1, descs.length() - 2);
			if (descs.contains(",")) {
				String[] names = descs.split(",");
				for (String name : names) {
					try {
						int id = Integer.parseInt(name);
						if (!ids.contains(id)) {
							ids.add(id);
						}
					} catch (Exception e) {
						Logger2.errorWithThrowable(e.getCause(), "converse");
					}
				}
			} else if (!ids.contains(95)) {
				ids.add(95);
			}
		}
		return ids;
	}
}
