/*
 * Parses one comma-separated line into six whole-number fields followed by two text fields. The
 * first six values lose their spaces and must each parse as a long. If any of them fails, or the
 * line has fewer than eight fields, every field is set to 0 or an empty string. For example, "3,
 * 7, 1, 100, 0, 200, Robin Red, u" gives duration 1 (raised from 0) and name "robinred". Fields
 * after the eighth are ignored.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

public class decrease {
    long id;
    long code;
    long level;
    long start;
    long duration;
    long end;
    String name;
    String url;

    public decrease(String inline){
        String[] datasets = inline.split(",");

        // More than seven pieces means at least eight, so indexes 0 to 7 exist. A line ending in
        // empty fields can still fall short, because split drops trailing empty strings.
        if(datasets.length>7){
            if(isNumeric(datasets[0].replace(" ","")) && isNumeric(datasets[1].replace(" ","")) && isNumeric(datasets[2].replace(" ","")) && isNumeric(datasets[3].replace(" ","")) && isNumeric(datasets[4].replace(" ","")) && isNumeric(datasets[5].replace(" ",""))){
                id = Long.parseLong(datasets[0].replace(" ",""));
                code = Long.parseLong(datasets[1].replace(" ",""));
                level = Long.parseLong(datasets[2].replace(" ",""));
                start = Long.parseLong(datasets[3].replace(" ",""));
                duration = Long.parseLong(datasets[4].replace(" ",""));
                // The floor of 1 applies only to lines that parse. Rejected lines keep duration 0.
                if(duration<1){duration=1;}
                end = Long.parseLong(datasets[5].replace(" ",""));
                name = (datasets[6].replace(" ","").toLowerCase());
                url = (datasets[7].replace(" ",""));
            } else {
                id = 0;
                code = 0;
                level = 0;
                start = 0;
                duration = 0;
                end = 0;
                name = "";
                url = "";
            }
        }else{
            id = 0;
            code = 0;
            level = 0;
            start = 0;
            duration = 0;
            end = 0;
            name = "";
            url = "";
        }
    }

    /**
     * Accepts only what Long.parseLong accepts. An empty string, a decimal point or a value beyond
     * the long range returns false instead of throwing.
     */
    public boolean isNumeric(String num) {
        try {
            Long.parseLong(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
