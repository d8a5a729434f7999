/*
 * Holds one expert record of seven string fields and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields as strings in a fixed sequence. The CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads them back in that
 * same sequence. That sequence is the only contract between the two sides, so adding or moving a
 * field means editing both in step.
 */
package cn.galdano.water.sz.river.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertInfo implements Parcelable{
    private String expertId;
    private String name;
    private String professor;
    private String speciality;
    private String Tel;
    private String emergency_rescue_case;
    private String time;

        /**
         * Leaves every field null; values arrive later through the setters.
         */
        public ExpertInfo() {}

        @Override
        public int describeContents(){
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest,int flags){
            // The order here must match the reads in the Parcel constructor. For example, writing
            // Tel before speciality without changing the reader would swap those two values on the
            // receiving side.
            dest.writeString(expertId);
            dest.writeString(name);
            dest.writeString(professor);
            dest.writeString(speciality);
            dest.writeString(Tel);
            dest.writeString(emergency_rescue_case);
            dest.writeString(time);
        }
        /**
         * Reached through CREATOR.createFromParcel. Each readString consumes the next string that
         * writeToParcel wrote.
         */
        protected ExpertInfo(Parcel in){
            this.expertId = in.readString();
            this.name = in.readString();
            this.professor = in.readString();
            this.speciality = in.readString();
            this.Tel = in.readString();
            this.emergency_rescue_case = in.readString();
            this.time = in.readString();
        }

        public static final Parcelable.Creator<ExpertInfo> CREATOR = new Parcelable.Creator<ExpertInfo>() {
            @Override
            public ExpertInfo createFromParcel(Parcel source) {
                return new ExpertInfo(source);
            }

            @Override
            public ExpertInfo[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for Parcel code
                // that reads typed arrays.
                return new ExpertInfo[size];
            }
        };

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfessor() {
            return professor;
        }

        public void setProfessor(String professor) {
            this.professor = professor;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getEmergency_rescue_case() {
            return emergency_rescue_case;
        }

        public void setEmergency_rescue_case(String emergency_rescue_case) {
            this.emergency_rescue_case = emergency_rescue_case;
        }

}
