package com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse;

/**
 * Payload of sending a team response report. The screens post it on the event bus so the team
 * response lists reload; no field of it is read.
 */
public class CreateReportTeamResponse {
}
