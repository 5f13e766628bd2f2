// Stand-in for Minecraft's GoalSelector (class_1355): each tick the first goal by priority that can start runs.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void method_6275() {
        for (Map.Entry<Integer, class_1352> goal : goals) {
            if (goal.getValue().method_6264()) {
                goal.getValue().method_6269();
                return;
            }
        }
    }
}
