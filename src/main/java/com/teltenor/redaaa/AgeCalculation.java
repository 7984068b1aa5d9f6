/*
 * Works out an age from a birth date to today in years, months and days, counting every month as
 * 30 days and every year as 360. Callers fill the end date with getCurrentDate and the start date
 * with setDateOfBirth, then run calcualteYear, calcualteMonth and calcualteDay, which store
 * results in shared fields. Only after that do the getters turn those fields into day totals, week
 * numbers or fractional weeks.
 */
package com.teltenor.redaaa;

import java.util.Calendar;

public class AgeCalculation
	{

	private int startDay;
	private int startMonth;
	private int startYear;
	private int endDay;
	private int endMonth;
	private int endYear;
	private int resDay;
	private int resMonth;
	private int resYear;

	public AgeCalculation()
		{

		}

	public String getCurrentDate()
		{
		Calendar c = Calendar.getInstance();
		endYear = c.get(Calendar.YEAR);
		endMonth = c.get(Calendar.MONTH);
		// Calendar.MONTH counts from zero, so adding one gives 1 to 12.
		endMonth = endMonth + 1;
		endDay = c.get(Calendar.DAY_OF_MONTH);
		System.out.println(
				"current date " + endDay + ":" + endMonth + ":" + endYear);
		return endDay + ":" + endMonth + ":" + endYear;
		}

	public void setDateOfBirth(int year, int month, int day)
		{
		startYear = year;
		startMonth = month;
		startDay = day;

		System.out.println(
				"Birthday " + startDay + ":" + startMonth + ":" + startYear);

		}

	public void calcualteYear()
		{
		// In the birth month the year is complete only from the birth day on.
		if (endMonth > startMonth || (endMonth == startMonth && endDay >= startDay))
			{
			resYear = endYear - startYear;
			}
		else
			{
			resYear = endYear - startYear - 1;
			}
		}

	public void calcualteMonth()
		{
		if (endMonth >= startMonth)
			{
			if (endDay >= startDay)
				{
				resMonth = endMonth - startMonth;
				}
			else
				{
				resMonth = (endMonth - startMonth) - 1;
				// In the birth month before the birth day, 11 months of the year have passed.
				if (resMonth < 0) resMonth += 12;
				}
			}
		else
			{
			// An end month before the birth month borrows a year: end month 1, birth month 3 gives
			// -2 + 12 = 10.
			resMonth = endMonth - startMonth;
			resMonth = resMonth + 12;
			// Also borrows a month when the day has not been reached: 10 becomes 9.
			if (endDay < startDay) resMonth -= 1;
			}
		}

	public void calcualteDay()
		{
		if (endDay >= startDay)
			{
			resDay = endDay - startDay;
			}
		else
			{
			resDay = endDay - startDay;
			// Borrows a 30-day month: end day 2, birth day 5 gives -3 + 30 = 27.
			resDay = resDay + 30;
			}
		}

	public String getResult()
		{
		Integer ageByDays = resDay + (resMonth * 30) + (resYear * 12 * 30);
		return resDay + ":" + resMonth + ":" + resYear + "age by days "
				+ ageByDays;
		}

	public String getMonth()
		{
		// Gives the month of age now running, counted from 1, so 0 full months reads as 1.
		return String.valueOf(resMonth + 1);
		}

	public String getDay()
		{
		Integer ageByDays = resDay + (resMonth * 30) + (resYear * 12 * 30);

		return ageByDays.toString();
		}

	public String getWeek()
		{
		// Gives a week number counted from 1, with today as a day already begun. For 6 days: (7) /
		// 7 + 1 = 2.
		Integer weekNo = ((resDay + 1) + (resMonth * 30) + (resYear * 12 * 30)) / 7 + 1;
		System.out.println("number of week " + weekNo.toString());
		return weekNo.toString();
		}
		
		public double getAge()
		{
		// Divides by 7.0 so partial weeks stay as a fraction: 10 days gives about 1.43.
		double ageByWeeks = ((resDay + (resMonth * 30) + (resYear * 12 * 30)))/7.0;
		System.out.println("number of week " + ageByWeeks);
		return ageByWeeks;
		}
	}
