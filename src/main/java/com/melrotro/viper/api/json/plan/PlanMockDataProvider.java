/*
 * Builds a fixed list of three sample Plan objects in memory, with no network or storage involved.
 * Each call creates fresh Plan instances and a new mutable list, so callers can change or sort the
 * result without affecting later calls.
 */
package com.melrotro.viper.api.json.plan;

import com.google.common.collect.Lists;

import java.util.List;

public class PlanMockDataProvider {

    /**
     * Returns plans A, B and C in that order. Every plan has a duration of 180, and the price and
     * discount pairs are 300/200, 100/50 and 600/400.
     */
    public static List<Plan> getMockPlanList() {

        List<Plan> planList = Lists.newArrayList();

        Plan planA = new Plan();

        planA.setId(1);
        // The detail setters act on the object returned by getDetails(), so these lines depend on
        // Plan supplying a details object.
        planA.getDetails().setSku("Sku A");
        planA.getDetails().setPlanId("Plan A Id");
        planA.getDetails().setCompatibleDevices(2);
        planA.setName("Plan A");
        planA.setDescription("Description of Plan A.");
        planA.setPrice(300.0);
        planA.setDiscount(200.0);
        planA.setDuration(180);

        Plan planB = new Plan();

        planB.setId(1);
        planB.getDetails().setSku("Sku B");
        planB.getDetails().setPlanId("Plan B Id");
        planB.getDetails().setCompatibleDevices(3);
        planB.setName("Plan B");
        planB.setDescription("Description of Plan B.");
        planB.setPrice(100.0);
        planB.setDiscount(50.0);
        planB.setDuration(180);

        Plan planC = new Plan();

        planC.setId(1);
        planC.getDetails().setSku("Sku C");
        planC.getDetails().setPlanId("Plan C Id");
        planC.getDetails().setCompatibleDevices(4);
        planC.setName("Plan C");
        planC.setDescription("Description of Plan C.");
        planC.setPrice(600.0);
        planC.setDiscount(400.0);
        planC.setDuration(180);

        planList.add(planA);
        planList.add(planB);
        planList.add(planC);

        return planList;
    }

}
