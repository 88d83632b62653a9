// Stand-in for com.thinkup.core.api.TUShowConfig of the ThinkUp/TopOn SDK (not served): the show
// options (scenario, custom extra) built by its Builder.
package com.thinkup.core.api;

public class TUShowConfig {
    private final String scenarioId;
    private final String showCustomExt;

    private TUShowConfig(String scenarioId, String showCustomExt) {
        this.scenarioId = scenarioId;
        this.showCustomExt = showCustomExt;
    }

    public String getScenarioId() { return scenarioId; }
    public String getShowCustomExt() { return showCustomExt; }

    public static class Builder {
        private String scenarioId = "";
        private String showCustomExt = "";

        public Builder scenarioId(String id) { this.scenarioId = id; return this; }
        public Builder showCustomExt(String ext) { this.showCustomExt = ext; return this; }
        public TUShowConfig build() { return new TUShowConfig(scenarioId, showCustomExt); }
    }
}
