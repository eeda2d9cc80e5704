/*
 * A transit route line built from given ends, totals and steps; each step holds its given type,
 * text and vehicle.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

/**
 * Stand-in for a Baidu transit route line and its steps (type, instruction, vehicle).
 */
public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

    public TransitRouteLine(LatLng starting, LatLng terminal, int distance, int duration,
            List<TransitStep> steps) {
        super(starting, terminal, distance, duration, steps);
    }

    public static class TransitStep {

        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WALKING
        }

        private final TransitRouteStepType stepType;
        private final String instructions;
        private final VehicleInfo vehicleInfo;

        public TransitStep(TransitRouteStepType stepType, String instructions, VehicleInfo vehicleInfo) {
            this.stepType = stepType;
            this.instructions = instructions;
            this.vehicleInfo = vehicleInfo;
        }

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        public String getInstructions() {
            return instructions;
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }
    }
}
