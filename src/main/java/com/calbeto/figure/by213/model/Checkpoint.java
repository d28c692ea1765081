/*
 * Bean for one checkpoint row that can also pass between Android components as a Parcelable. The
 * services fill it from the checkpoint table, while writeToParcel and CREATOR turn it into a
 * Parcel and back. Both must walk the same field order, first id and chaptersId, then the five
 * strings, then the two flags, or values land in the wrong fields.
 */
package com.calbeto.figure.by213.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Checkpoint extends BaseEntity implements Parcelable {

	private static final long serialVersionUID = -9092563297211816544L;

	private Integer		chaptersId;
	private String		name;
	//图片名称
	private String		imageName;
	private String		answer;
	//拼音
	private String		answer_py;
	private String		type;
	//是否解锁
	private Boolean		isUnlock;
	//是否已做
	private Boolean		isThrough;
	
	/**
	 * Returning 0 means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getAnswer() {
		return answer;
	}
	public String getAnswer_py() {
		return answer_py;
	}
	public Integer getChaptersId() {
		return chaptersId;
	}
	public String getImageName() {
		return imageName;
	}
	public Boolean getIsThrough() {
		return isThrough;
	}
	public Boolean getIsUnlock() {
		return isUnlock;
	}
	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setAnswer_py(String answer_py) {
		this.answer_py = answer_py;
	}
	public void setChaptersId(Integer chaptersId) {
		this.chaptersId = chaptersId;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public void setIsThrough(Boolean isThrough) {
		this.isThrough = isThrough;
	}
	public void setIsUnlock(Boolean isUnlock) {
		this.isUnlock = isUnlock;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	/**
	 * Rebuilds a Checkpoint by reading in exactly the order writeToParcel writes; each flag comes
	 * back true only when its stored int is 1.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){
        @Override
        public Checkpoint createFromParcel(Parcel source) {  
        	Checkpoint checkpoint =new Checkpoint();
        	checkpoint.id = source.readInt();
        	checkpoint.chaptersId = source.readInt();
        	checkpoint.name =  source.readString();
        	checkpoint.imageName =  source.readString();
        	checkpoint.answer =  source.readString();
        	checkpoint.answer_py =  source.readString();
        	checkpoint.type =  source.readString();
        	checkpoint.isUnlock = source.readInt()==1;
        	checkpoint.isThrough =  source.readInt()==1;
            return checkpoint;
        }           
     
		@Override
		public Checkpoint[] newArray(int size) {
			return new Checkpoint[size];
		}        
    };
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id and chaptersId go through writeInt, so they are unboxed here and must be set before
		// the bean is parceled.
		dest.writeInt(id);
		dest.writeInt(chaptersId);
		dest.writeString(name);
		dest.writeString(imageName);
		dest.writeString(answer);
		dest.writeString(answer_py);
		dest.writeString(type);
		// Flags are stored as 1 or 0, so a true isUnlock is written as 1 and read back as true.
		dest.writeInt(isUnlock?1:0);
		dest.writeInt(isThrough?1:0);
		
	}

}
