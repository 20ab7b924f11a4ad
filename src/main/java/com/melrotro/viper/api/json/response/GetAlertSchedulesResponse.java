/*
 * Models a paged list of alert schedules. Results hold the schedules, each naming an action, its
 * timing fields and the assets it applies to, plus a Page block with offset, count and total.
 * Values stay as strings except the page numbers. Schedules can be sorted by start time through
 * compareTo.
 */
package com.melrotro.viper.api.json.response;

import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GetAlertSchedulesResponse extends ApiResponse<GetAlertSchedulesResponse.Data> {
    public static class Data {
        /**
         * Defaults to an empty list, so a reply without Schedules still gives callers a list to
         * iterate. page has no default and is null when Page is absent.
         */
        @Json(name = "Schedules")
        public List<Schedule> schedules = new ArrayList<>();

        @Json(name = "Page")
        public Page page;

        public List<Schedule> getSchedules() {
            return schedules;
        }

        public Page getPage() {
            return page;
        }

        public static class Page {
            /**
             * These boxed Integer fields stay null when a key is missing, so unboxing them without
             * a check would throw.
             */
            @Json(name = "Offset")
            public Integer offset;

            @Json(name = "Count")
            public Integer count;

            @Json(name = "Total")
            public Integer total;

            public Integer getCount() {
                return count;
            }

            public Integer getOffset() {
                return offset;
            }

            public Integer getTotal() {
                return total;
            }
        }

        public static class Schedule implements Comparable<Schedule> {
            @Json(name = "Id")
            public String id;

            @Json(name = "Action")
            public String action;

            @Json(name = "ActionParam")
            public String actionParam;

            @Json(name = "Start")
            public String start;

            @Json(name = "End")
            public String end;

            @Json(name = "Type")
            public String type;

            @Json(name = "Interval")
            public String interval;

            @Json(name = "ScheduleTime")
            public String scheduleTime;

            @Json(name = "ActionsLeft")
            public String actionsLeft;

            /**
             * Typed Object, so Moshi fills it with whatever the JSON holds: a String, Double,
             * Boolean, List, Map or null. eventName works the same way.
             */
            @Json(name = "ScheduleEventType")
            public Object scheduleEventType;

            @Json(name = "ScheduleBy")
            public String scheduleBy;

            @Json(name = "ActionName")
            public String actionName;

            @Json(name = "EventName")
            public Object eventName;

            @Json(name = "Assets")
            public List<Asset> assets = new ArrayList<>();

            public String getId() {
                return this.id;
            }

            public String getAction() {
                return this.action;
            }

            public String getActionParam() {
                return this.actionParam;
            }

            public String getStart() {
                return this.start;
            }

            public String getEnd() {
                return this.end;
            }

            public String getType() {
                return this.type;
            }

            public String getInterval() {
                return this.interval;
            }

            public String getScheduleTime() {
                return this.scheduleTime;
            }

            public String getActionsLeft() {
                return this.actionsLeft;
            }

            public Object getScheduleEventType() {
                return this.scheduleEventType;
            }

            public String getScheduleBy() {
                return this.scheduleBy;
            }

            public String getActionName() {
                return this.actionName;
            }

            public Object getEventName() {
                return this.eventName;
            }

            public List<Asset> getAssets() {
                return this.assets;
            }

            /**
             * Orders schedules by their start strings parsed as dates, so an ascending sort puts
             * the earliest start first.
             */
            @Override
            public int compareTo(@NonNull final Schedule schedule) {
                // A new formatter per call means no SimpleDateFormat instance is shared, because
                // the class is not thread-safe. Locale.US keeps digit and symbol parsing
                // independent of the device locale. The quoted Z matches only a literal letter, so
                // both strings are read in the default time zone, which keeps their relative
                // order.
                final SimpleDateFormat simpleDateFormat
                        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

                try {
                    final Date myDate = simpleDateFormat.parse(this.getStart());
                    final Date otherDate = simpleDateFormat.parse(schedule.getStart());

                    // Date.compareTo returns a negative, zero or positive value by millisecond
                    // time, and that value becomes the schedule order directly.
                    return myDate.compareTo(otherDate);

                } catch (final ParseException exception) {
                    // If either start fails to parse, the pair compares as equal (0). The sort
                    // then continues instead of aborting, and the log records the failure.
                    Timber.e(exception, "We couldn't parse an Schedule date while sorting it.");
                    return 0;
                }
            }

            /**
             * Links a schedule to one asset through its account, asset, device and configuration
             * ids, all held as strings.
             */
            public static class Asset {
                @Json(name = "AccountId")
                public String accountId;

                @Json(name = "AssetId")
                public String assetId;

                @Json(name = "ShortName")
                public String shortName;

                @Json(name = "DeviceId")
                public String deviceId;

                @Json(name = "ConfigurationId")
                public String configurationId;

                public String getAssetId() {
                    return this.assetId;
                }

                public String getShortName() {
                    return this.shortName;
                }

                public String getDeviceId() {
                    return this.deviceId;
                }

                public String getAccountId() {
                    return this.accountId;
                }

                public String getConfigurationId() {
                    return this.configurationId;
                }
            }
        }
    }
}
